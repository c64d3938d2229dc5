/*
 * Main warehouse screen: a read-only JTable of products taken from the GestoreMagazzino instance,
 * with buttons on the left to search, add, remove, order, send to the shop or return to MainFrame.
 * The table is filled by refreshTable, first when the window opens and again after a search or a
 * removal. RIMUOVI, ORDINA and MANDA A NEGOZIO each read the product code from column 0 of the
 * selected row, so refreshTable must keep the code as the first column. Buttons that lead to
 * another screen open it and dispose this frame via chiudi().
 */
package view.magazzino;

import control.GestoreMagazzino;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;

import model.ProdottoMagazzino;

import view.MainFrame;

/**
 * Classe che mostra la GUI della gestione del magazzino
 */
public class GestioneMagazzino extends JFrame {

	private static final long serialVersionUID = 1L;
	//CAMPI
	private JPanel contentPane;
	private JTextField cerca;
	/**
	 * Receives a brand-new model on every refresh; the button handlers cast getModel() to
	 * DefaultTableModel to read the selected code.
	 */
	private JTable tabella;

	/**
	 * Metodo che permette di stampare sul JFrame la lista di prodotti corrente
	 * @param lista :la lista dei prodotti di magazzino
	 */
	public void refreshTable(Collection<ProdottoMagazzino> lista) {
		//creo una tabella personalizzata (non editabile dall'utente)
		DefaultTableModel dtm=new DefaultTableModel(){
			private static final long serialVersionUID = 1L;

			@Override
			public boolean isCellEditable(int row, int column) { 
				// Returning false for every cell blocks editing inside the table, so values change
				// only through the manager followed by a refresh.
				return false;
			}
		};
		//creo l'intestazione
		String[] intestazione={"Codice Prodotto","Nome prodotto","Tipo prodotto","Prezzo","Quantit\u00e0"};
		// This order fixes the model indexes used elsewhere: index 0 holds the code read with
		// getValueAt(row, 0).
		dtm.setColumnIdentifiers(intestazione);
		// Stops the user dragging header columns out of the order set above.
		tabella.getTableHeader().setReorderingAllowed(false);
		//setto la tabella e la stampo
		tabella.setModel(dtm);
		// Rows follow the collection's iteration order; an empty collection leaves only the
		// header.
		for(ProdottoMagazzino prod : lista){
			// The handlers unbox column 0 with an (int) cast, which works only while getCodice()
			// yields an int or Integer.
			dtm.addRow(new Object[]{prod.getCodice(),prod.getNome(),prod.getTipo(),prod.getPrezzo(),prod.getDisponibilita()});
		}
	}

	//COSTRUTTORE
	public GestioneMagazzino() {
		JButton btnAggiungi;
		JButton btnRimuovi;
		JButton btnIndietro;
		JButton btnOrdina;
		setResizable(false);
		setTitle("GESTIONE MAGAZZINO");
		//setto la tabella all'apertura del JFrame
		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				// Loading on windowOpened rather than in the constructor means each newly shown
				// frame reads the current list; until then the table is empty.
				refreshTable(GestoreMagazzino.daiIstanza().getList());
			}
		});
		// Closing from the title bar exits the application.
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		setBounds(100, 100, 814, 372);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(170, 42, 632, 270);
		contentPane.add(scrollPane);
		tabella = new JTable();
		scrollPane.setViewportView(tabella);
		// Single selection guarantees getSelectedRow names exactly one product for the handlers.
		tabella.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		cerca = new JTextField();
		cerca.setBounds(170, 11, 632, 20);
		contentPane.add(cerca);
		cerca.setColumns(10);

		JButton btnCerca = new JButton("CERCA");
		btnCerca.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// The search text is passed as typed; the results replace the table and the field
				// keeps its text.
				refreshTable(GestoreMagazzino.daiIstanza().cerca(cerca.getText()));	
			}
		});

		btnCerca.setBounds(10, 10, 142, 23);
		contentPane.add(btnCerca);

		btnAggiungi = new JButton("AGGIUNGI");

		btnAggiungi.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// This frame is disposed before the form is built; the form opens a new
				// GestioneMagazzino when it finishes.
				chiudi();
				AggiungiProdottoMag aPM=new AggiungiProdottoMag();
				aPM.setVisible(true);
			}
		});

		btnAggiungi.setBounds(10, 45, 142, 23);
		contentPane.add(btnAggiungi);

		btnRimuovi = new JButton("RIMUOVI");
		btnRimuovi.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				DefaultTableModel model = (DefaultTableModel) tabella.getModel();
				// getSelectedRow returns -1 when nothing is selected, so such a click does
				// nothing.
				if(tabella.getSelectedRow()>=0){
					int codice = (int) model.getValueAt(tabella.getSelectedRow(), 0);
					GestoreMagazzino.daiIstanza().rimuoviProdM(codice);
					// After removal the search is cleared and the full list reloaded, not the
					// previous search results.
					cerca.setText("");
					refreshTable(GestoreMagazzino.daiIstanza().getList());
				}
			}
		});
		btnRimuovi.setBounds(10, 79, 142, 23);
		contentPane.add(btnRimuovi);

		btnOrdina = new JButton("ORDINA");
		btnOrdina.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				DefaultTableModel model = (DefaultTableModel) tabella.getModel();
				if(tabella.getSelectedRow()>=0){
					int codice = (int) model.getValueAt(tabella.getSelectedRow(), 0);
					// OrdinaFrame gets only the code and returns to a new GestioneMagazzino
					// itself.
					OrdinaFrame oF=new OrdinaFrame(codice);
					oF.setVisible(true);
					chiudi();
				}
			}
		});
		btnOrdina.setBounds(10, 113, 142, 23);
		contentPane.add(btnOrdina);

		JButton btnManda = new JButton("MANDA A NEGOZIO");
		btnManda.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				DefaultTableModel model = (DefaultTableModel) tabella.getModel();
				if(tabella.getSelectedRow()>=0){
					int codice = (int) model.getValueAt(tabella.getSelectedRow(), 0);
					// MandaFrame gets only the code; on success it moves on to the shop screen,
					// GestioneNegozio.
					MandaFrame mF=new MandaFrame(codice);
					mF.setVisible(true);
					chiudi();
				}
			}
		});
		btnManda.setBounds(10, 147, 142, 23);
		contentPane.add(btnManda);

		btnIndietro = new JButton("INDIETRO");
		btnIndietro.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				MainFrame mF=new MainFrame();
				mF.setVisible(true);
				chiudi();
			}
		});
		btnIndietro.setBounds(10, 181, 142, 23);
		contentPane.add(btnIndietro);


	}
	//METODO PER CHIUDERE IL FRAME
	public void chiudi() {
		this.setVisible(false);
		this.dispose();
	}
}
