/*
 * Shop management window that lists the shop's products in a read-only table. The table is filled
 * from the GestoreNegozio singleton when the window opens, and refilled with search results when
 * CERCA is clicked. The other buttons navigate by opening another window and then disposing this
 * one. RICHIEDI opens the warehouse window, INDIETRO opens the main frame, and VENDI passes the
 * selected row's product code to a VendiFrame.
 */
package view.negozio;

import control.GestoreNegozio;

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
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;

import model.ProdottoNegozio;

import view.MainFrame;
import view.magazzino.GestioneMagazzino;

public class GestioneNegozio extends JFrame {

	private static final long serialVersionUID = 1L;

	private JPanel contentPane;
	private JTextField cerca;
	private JTable tabella;

	/**
	 * Replaces the table's model with a new one holding one row per product, in the collection's
	 * iteration order. An empty collection leaves only the headers. Column 0 holds the product
	 * code, which the VENDI handler reads back.
	 */
	public void refreshTable(Collection<ProdottoNegozio> lista) {
		/* Crea il model della table. */
		DefaultTableModel dtm = new DefaultTableModel() {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean isCellEditable(int row, int column) {
				// Returning false for every cell keeps the table display-only, so values change
				// only through a refresh.
				return false;
			}
		};
		String[] intestazione = { "Codice Prodotto", "Nome prodotto", "Tipo prodotto", "Prezzo", "Quantità" };
		dtm.setColumnIdentifiers(intestazione);

		tabella.getTableHeader().setReorderingAllowed(false);
		tabella.setModel(dtm);

		for (ProdottoNegozio prod : lista) {
			dtm.addRow(new Object[] { prod.getCodice(), prod.getNome(), prod.getTipo(), prod.getPrezzo(),
					prod.getDisponibilita() });
		}
	}

	public GestioneNegozio() {
		setResizable(false);
		setTitle("GESTIONE NEGOZIO");

		/* Si aggiorna la tabella con una lista di tutti i prodotti del negozio. */
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				// Loading in windowOpened means each newly shown instance fetches the current
				// list, for example when VendiFrame opens a new window after a sale.
				refreshTable(GestoreNegozio.daiIstanza().getList());
			}
		});

		// Closing this window from the title bar ends the whole application, while the buttons
		// switch windows by disposing it.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		setBounds(170, 100, 850, 372);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));

		setContentPane(contentPane);
		contentPane.setLayout(null);

		/* JScrollPane che visualizza la tabella */
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(200, 42, 632, 270);
		contentPane.add(scrollPane);

		tabella = new JTable();
		scrollPane.setViewportView(tabella);
		tabella.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		/* Textfield per la barra di ricerca. */
		cerca = new JTextField();
		cerca.setBounds(200, 11, 632, 20);
		contentPane.add(cerca);
		cerca.setColumns(10);

		/* Bottone per la barra di ricerca. */
		JButton btnCerca = new JButton("CERCA");
		btnCerca.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// The field's text is passed unchanged, so an empty field reaches cerca as an
				// empty string.
				refreshTable(GestoreNegozio.daiIstanza().cerca(cerca.getText()));
			}
		});
		btnCerca.setBounds(10, 10, 185, 23);
		contentPane.add(btnCerca);

		/* Bottone per la richiesta di ordinazione in magazzino. */
		JButton btnRichiesta = new JButton("RICHIEDI");
		btnRichiesta.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				new GestioneMagazzino().setVisible(true);
				chiudi();
			}
		});
		btnRichiesta.setBounds(10, 45, 185, 23);
		contentPane.add(btnRichiesta);

		/* Bottone per confermare la vendita di un prodotto */
		JButton btnVendi = new JButton("VENDI");
		btnVendi.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				DefaultTableModel model = (DefaultTableModel) tabella.getModel();
				// getSelectedRow returns -1 when nothing is selected, so a click without a
				// selection does nothing.
				if (tabella.getSelectedRow() >= 0) {
					// The cast requires the value that refreshTable stored in column 0 to be an
					// Integer.
					int codice = (Integer) model.getValueAt(tabella.getSelectedRow(), 0);
					/* il codice del prodotto preso dalla prima colonna della riga selezionata */
					cerca.setText("");
					/* Apre la finestra di vendita del prodotto selezionato */
					new VendiFrame(codice).setVisible(true);
					refreshTable(GestoreNegozio.daiIstanza().getList());
					// This frame is disposed while VendiFrame stays open. After a successful sale,
					// VendiFrame creates a fresh GestioneNegozio.
					chiudi();
				}
			}
		});
		btnVendi.setBounds(10, 79, 185, 23);
		contentPane.add(btnVendi);

		/* Bottone per tornare indietro. */
		JButton btnIndietro = new JButton("INDIETRO");
		btnIndietro.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				new MainFrame().setVisible(true);
				chiudi();
			}
		});
		btnIndietro.setBounds(10, 113, 185, 23);
		contentPane.add(btnIndietro);
	}

	public void chiudi() {
		setVisible(false);
		dispose();
	}

}
