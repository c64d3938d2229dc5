/*
 * Shows a fixed-layout form where the user types a warehouse product's type, name, price and
 * quantity, and on AGGIUNGI parses and checks them before building a ProdottoMagazzino and passing
 * it to aggiungiProdM on the instance returned by GestoreMagazzino.daiIstanza(). Type and name are
 * lower-cased before use, so the text handed to the manager never depends on the case typed. After
 * a successful add, or when INDIETRO is pressed, a new GestioneMagazzino frame is shown and this
 * one is hidden and disposed through chiudi().
 */
package view.magazzino;

import control.GestoreMagazzino;

import exception.ExceptionEqualName;

import java.awt.HeadlessException;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

import model.ProdottoMagazzino;

/**
 * Classe che serve a mostrare la GUI per l'aggiunta di un prodotto a magazzino
 */
public class AggiungiProdottoMag extends JFrame {
	private static final long serialVersionUID = 1L;
	/**
	 * These four fields are written by the AGGIUNGI handler on each click and read back in the
	 * same click to build the product, so after a failed attempt they keep whatever was last
	 * parsed.
	 */
	private String tipoProdotto;
	private String nomeProdotto;
	private float prezzoProdotto;
	private int quantitaProdotto;
	private static final String TIPO="";
	private static final String NOME="";
	private static final String PREZZO="";
	private static final String QUANTITA="";
	private JPanel contentPane;
	private JLabel title;
	private JLabel nome;
	private JLabel tipo;
	private JLabel prezzo;
	private JLabel quantita;


	public AggiungiProdottoMag() {
		JButton btnAggiungi;
		JButton btnIndietro;
		setResizable(false);
		setTitle("AGGIUNGI PRODOTTO A MAGAZZINO");
		// Closing this window from the title bar ends the whole application instead of going back
		// to the list screen.
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		setBounds(100, 100, 500, 500);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With no layout manager every component sits at its setBounds rectangle: rows are 64
		// pixels apart from y=94, labels at x=30 and text fields at x=250.
		contentPane.setLayout(null);
		title = new JLabel("AGGIUNGI A MAGAZZINO");
		title.setBounds(150, 30, 200, 54);
		contentPane.add(title);
		tipo = new JLabel("Tipo del prodotto");
		tipo.setBounds(30, 94, 200, 54);
		contentPane.add(tipo);
		nome=new JLabel("Nome del prodotto: ");
		nome.setBounds(30,158,200,54);
		contentPane.add(nome);
		prezzo = new JLabel("Prezzo del prodotto: ");
		prezzo.setBounds(30, 222, 200, 54);
		contentPane.add(prezzo);
		quantita=new JLabel("Quantit\u00e0 inserita: ");
		quantita.setBounds(30, 286, 200, 54);
		contentPane.add(quantita);
		
		final JTextField jtfTipo=new JTextField(TIPO);
		jtfTipo.setBounds(250, 94, 200, 54);
		final JTextField jtfNome=new JTextField(NOME);
		jtfNome.setBounds(250, 158, 200, 54);
		nomeProdotto=jtfNome.getText();
		final JTextField jtfPrezzo=new JTextField(PREZZO);
		jtfPrezzo.setBounds(250, 222, 200, 54);
		final JTextField jtfQuantita=new JTextField(QUANTITA);
		jtfQuantita.setBounds(250, 286, 200, 54);
		contentPane.add(jtfTipo);
		contentPane.add(jtfNome);
		contentPane.add(jtfPrezzo);
		contentPane.add(jtfQuantita);
		
		btnAggiungi = new JButton("AGGIUNGI");
		
		btnAggiungi.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Lower-casing means "Pane" and "pane" reach the manager as the same name.
				tipoProdotto=jtfTipo.getText().toLowerCase();
				nomeProdotto=jtfNome.getText().toLowerCase();
				try{
					// Float.parseFloat throws on empty or non-numeric text such as "12,5"; the
					// catch shows a dialog and returns, so nothing is added.
					prezzoProdotto=Float.parseFloat(jtfPrezzo.getText());
				}catch(Exception exc){
					JOptionPane.showMessageDialog(AggiungiProdottoMag.this,"Prezzo non valido!");
					return;
				}
				try{
					// Integer.parseInt accepts whole numbers only, so "3.0" is refused here the
					// same way as the price.
					quantitaProdotto=Integer.parseInt(jtfQuantita.getText());
				}catch(Exception exc){
					JOptionPane.showMessageDialog(AggiungiProdottoMag.this,"Quantit\u00e0 non valida!");
					return;
				}
				
				
				// Zero counts as missing: a price of 0 or quantity of 0 parses fine but is refused
				// here, while negative values are not caught by this test.
				if(nomeProdotto.equals("")||tipoProdotto.equals("")||prezzoProdotto==0||quantitaProdotto==0){
					JOptionPane.showMessageDialog(AggiungiProdottoMag.this,"Prima di aggiungere un prodotto occorre inserire tutti i campi!");
				}else
					
					try {
					try {
						// If aggiungiProdM throws ExceptionEqualName the user is told the product
						// already exists and the form stays open with its text intact.
						GestoreMagazzino.daiIstanza().aggiungiProdM(new ProdottoMagazzino(tipoProdotto, nomeProdotto, prezzoProdotto, quantitaProdotto));
					} catch (ExceptionEqualName e1) {
						JOptionPane.showMessageDialog(AggiungiProdottoMag.this,"Il prodotto e' gia' presente nel sistema!");
						return;
					}
						// Reached only after a successful add; the new GestioneMagazzino reloads
						// its table when its window opens, so the added product is listed.
						GestioneMagazzino gM=new GestioneMagazzino();
						gM.setVisible(true);
						chiudi();
					} catch (HeadlessException e1) {
						e1.printStackTrace();
					}
			}
		});
		btnAggiungi.setBounds(30, 350, 200, 54);
		contentPane.add(btnAggiungi);

		btnIndietro = new JButton("INDIETRO");
		
		btnIndietro.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				GestioneMagazzino gM=new GestioneMagazzino();
				gM.setVisible(true);
				chiudi();
			}

		});
		btnIndietro.setBounds(250, 350, 200, 54);
		contentPane.add(btnIndietro);
	}

	/**
	 * Hides then disposes the frame, releasing its native window; callers show the next frame
	 * around this call.
	 */
	public void chiudi() {
		this.setVisible(false);
		this.dispose();
	}
}
